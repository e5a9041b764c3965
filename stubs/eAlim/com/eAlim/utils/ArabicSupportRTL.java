// Stand-in for the maker's com.eAlim.utils library, which no registry serves: the app only names this type.
package com.eAlim.utils;

public class ArabicSupportRTL {
}
