/*
 * Holds the trailer id and the id of the driver it is linked to; both strings can be set but not
 * read here.
 */
package com.weldadex.network.paramvo;

/**
 * Removing a trailer from a driver.
 */
public class DeleteHandCarParamVo {

    private String trailerId;
    private String relationDriverId;

    public void setTrailerId(String trailerId) {
        this.trailerId = trailerId;
    }

    public void setRelationDriverId(String relationDriverId) {
        this.relationDriverId = relationDriverId;
    }
}
