// Stand-in for the Fragmentation library's ISupportFragment (1.x): the fragment type the
// SupportActivity stand-in loads, finds and shows.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
