package bytecode;

public final class TypeTable {
    public final TypeEntries entries = new TypeEntries();

    /** The descriptor's position in the table, appended first when it is absent. */
    public int indexOf(String descriptor) {
        // A linear search by equals, so each lookup grows with the table size.
        int index = entries.indexOf(descriptor);
        if (index < 0) {
            entries.add(descriptor);
            // The new entry is last, e.g. in a table of 3 it gets index 3.
            index = entries.size() - 1;
        }
        return index;
    }
}
