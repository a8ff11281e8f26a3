/*
 * Marks classes whose names must survive code shrinking (they are found by name).
 */
package com.baidu.ai.base.util;

public interface NoProguard {
}
