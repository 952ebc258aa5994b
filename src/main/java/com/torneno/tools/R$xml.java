/*
 * Empty final resource class with no XML resource fields in it.
 */
package com.torneno.tools;

public final class R$xml {
}
