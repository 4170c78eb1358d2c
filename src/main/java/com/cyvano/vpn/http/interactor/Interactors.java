/*
 * Declares an empty final class with no fields or methods.
 */
package com.cyvano.vpn.http.interactor;

public final class Interactors {
}
