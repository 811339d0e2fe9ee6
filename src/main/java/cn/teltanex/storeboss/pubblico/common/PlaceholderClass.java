/*
 * Empty package-private class with no members or behaviour of its own.
 */
package cn.teltanex.storeboss.pubblico.common;

class PlaceholderClass {
}
