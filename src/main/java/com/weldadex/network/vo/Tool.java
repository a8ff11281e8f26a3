/*
 * Pairs two int values, fixed by the constructor but publicly mutable.
 */
package com.weldadex.network.vo;

public class Tool {
    public int name;
    public int icon;

    public Tool(int name, int icon) {
        this.name = name;
        this.icon = icon;
    }
}
