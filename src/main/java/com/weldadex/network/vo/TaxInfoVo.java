/*
 * Groups five strings about a tax registration into a bean filled through setters; nothing is
 * validated, parsed or derived.
 */
package com.weldadex.network.vo;

/**
 * Every field starts null and stays so until its setter runs, so readers should expect null for
 * any value the source omitted.
 */
public class TaxInfoVo {

    private String taxOfficer;
    private String taxOfficerMobile;
    private String uniscid;
    private String supervisor;
    private String taxAuthority;

    public String getSupervisor() {
        return supervisor;
    }

    public String getTaxAuthority() {
        return taxAuthority;
    }

    public String getTaxOfficer() {
        return taxOfficer;
    }

    public String getTaxOfficerMobile() {
        return taxOfficerMobile;
    }

    public String getUniscid() {
        return uniscid;
    }

    public void setSupervisor(String supervisor) {
        this.supervisor = supervisor;
    }

    public void setTaxAuthority(String taxAuthority) {
        this.taxAuthority = taxAuthority;
    }

    public void setTaxOfficer(String taxOfficer) {
        this.taxOfficer = taxOfficer;
    }

    public void setTaxOfficerMobile(String taxOfficerMobile) {
        this.taxOfficerMobile = taxOfficerMobile;
    }

    public void setUniscid(String uniscid) {
        this.uniscid = uniscid;
    }
}
