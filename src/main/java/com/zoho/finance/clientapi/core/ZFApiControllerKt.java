package com.zoho.finance.clientapi.core;

/**
 * Empty final class in the core package, with no members.
 */
public final class ZFApiControllerKt {
}
