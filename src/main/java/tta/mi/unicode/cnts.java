/*
 * Public class in tta.mi.unicode with no fields, constructors or methods.
 */
package tta.mi.unicode;

public class cnts {
}
