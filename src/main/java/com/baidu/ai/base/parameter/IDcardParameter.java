/*
 * Options of the ID-card screens (mask types 0 to 2); an ID card has the scan frame's card shape.
 */
package com.baidu.ai.base.parameter;

public class IDcardParameter extends BaseParameter {
}
