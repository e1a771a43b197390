// Stand-in for tech.linjiang.suitlines.Unit (library "SuitLines" by linjiang), which no registry serves.
// Own code written from the app's calls; not the library's source.
package tech.linjiang.suitlines;

/** One value of a SuitLines chart. */
public class Unit {

    private final float value;

    public Unit(float value) {
        this.value = value;
    }

    public float getValue() {
        return value;
    }
}
