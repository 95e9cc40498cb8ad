/*
 * Declares no members, so it carries no data or behaviour of its own.
 */
package com.mivavan.randomball.presentation;

public final class MainApplication_ComponentTreeDeps {
}
