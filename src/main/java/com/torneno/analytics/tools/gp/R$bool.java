/*
 * Empty final resource class with no boolean resource fields in it.
 */
package com.torneno.analytics.tools.gp;

public final class R$bool {
}
