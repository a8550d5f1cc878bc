/*
 * Declares an empty type with no fields or methods.
 */
package xiang.ai.chen2.ww.entry;

public class SystemMessageBean {
}
