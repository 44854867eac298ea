package inject;

/**
 * Holds seven untyped, mutable slots, all null until assigned.
 */
public class Providers {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
