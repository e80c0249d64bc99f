package com.android.tools.r8.internal;

// Handed through by the callers of a parser; OptionsMessage declares no extensions.
public final class ExtensionRegistry {
}
