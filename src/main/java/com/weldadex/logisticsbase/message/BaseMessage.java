/*
 * Empty abstract root type that message classes such as Message2 extend.
 */
package com.weldadex.logisticsbase.message;

public abstract class BaseMessage {

}
