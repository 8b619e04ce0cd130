/*
 * Declares an empty public class in the app's package, with no fields or methods.
 */
package jp.elletor.keshimasu002;

public class Data001 {
}
