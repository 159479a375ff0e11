/*
 * Describes a run of count consecutive item indices starting at first, and answers whether an
 * index falls inside it and which index is last.
 */
package at.melvitra.spinnerwheel.library;

public class ItemsRange {
    private int count;
    private int first;

    public ItemsRange() {
        this(0, 0);
    }

    public boolean contains(int item) {
        int first = this.first;
        // Both ends are inclusive, so first 5 and count 3 cover 5, 6 and 7; with count 0 the upper
        // bound falls below first and no item matches.
        return item >= first && item <= (first + this.count) - 1;
    }

    public int getCount() {
        return this.count;
    }

    public int getFirst() {
        return this.first;
    }

    public int getLast() {
        return (this.first + this.count) - 1;
    }

    public ItemsRange(int first, int count) {
        this.first = first;
        this.count = count;
    }
}
