/*
 * Empty final resource class with no XML resource fields in it.
 */
package com.torneno.analytics.tool;

public final class R$xml {
}
