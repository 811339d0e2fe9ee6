/*
 * Declares an empty package-private class with no fields or methods.
 */
package cn.teltanex.storeboss.income.adapter;

class UnusedPlaceholder {
}
