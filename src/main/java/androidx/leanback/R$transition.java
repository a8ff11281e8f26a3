/*
 * Names each leanback transition entry by a fixed int resource identifier, held as public static
 * final fields in a class with a private constructor. The values rise by one per field in listing
 * order, from 2132017152 to 2132017169, across 18 fields.
 */
package androidx.leanback;

public final class R$transition {
    public static final int lb_browse_enter_transition = 2132017152;
    /**
     * Seven fields, this one included, have no value in their declaration and are given one in the
     * static block, so they are not constant expressions and cannot serve as switch case labels.
     */
    public static final int lb_browse_entrance_transition;
    public static final int lb_browse_headers_in;
    public static final int lb_browse_headers_out;
    public static final int lb_browse_return_transition = 2132017156;
    public static final int lb_details_enter_transition;
    public static final int lb_details_return_transition = 2132017158;
    public static final int lb_enter_transition = 2132017159;
    public static final int lb_guidedstep_activity_enter = 2132017160;
    public static final int lb_guidedstep_activity_enter_bottom = 2132017161;
    public static final int lb_return_transition = 2132017162;
    public static final int lb_shared_element_enter_transition = 2132017163;
    public static final int lb_shared_element_return_transition = 2132017164;
    public static final int lb_title_in;
    public static final int lb_title_out;
    public static final int lb_vertical_grid_enter_transition = 2132017167;
    public static final int lb_vertical_grid_entrance_transition;
    public static final int lb_vertical_grid_return_transition = 2132017169;

    static {
        // Each assignment here fills its field's slot in the run; for example, this one takes
        // 2132017153, between lb_browse_enter_transition at 2132017152 and lb_browse_headers_in at
        // 2132017154.
        lb_browse_entrance_transition = 2132017153;
        lb_browse_headers_in = 2132017154;
        lb_browse_headers_out = 2132017155;
        lb_details_enter_transition = 2132017157;
        lb_title_in = 2132017165;
        lb_title_out = 2132017166;
        lb_vertical_grid_entrance_transition = 2132017168;
    }

    private R$transition() {
    }
}
