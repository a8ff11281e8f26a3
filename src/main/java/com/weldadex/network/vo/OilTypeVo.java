package com.weldadex.network.vo;

/**
 * One oil type of a station ("1" petrol, "2" diesel, "3" natural gas) and whether it is the
 * selected one.
 */
public class OilTypeVo {

    private String type;
    private String typeName;
    private boolean sel;

    public OilTypeVo() {
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }
}
