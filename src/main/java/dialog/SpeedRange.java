package dialog;

/**
 * As a clock: value a Date, callback a ClockTask, views a List of TextViews, format a
 * SimpleDateFormat. As a list binding: value a CustomRecyclerView.
 */
public class SpeedRange {

    /**
     * Untyped so one class can serve both roles. Callers cast each field.
     */
    public Object value, callback, views, format;
}
