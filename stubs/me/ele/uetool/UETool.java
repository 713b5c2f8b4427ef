// Stand-in for UETool, the UI inspector (no registry here has it): records its menu showing.
package me.ele.uetool;

public class UETool {
    private static boolean showing;

    public static boolean showUETMenu() { return showing = true; }
    public static boolean isMenuShowing() { return showing; }
}
