package com.weldadex.network.vo;

/**
 * Reply of closing the account (security/acctClose). Callers only need to know that it arrived.
 */
public class CancelAccountVo {
}
