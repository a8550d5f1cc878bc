/*
 * Declares an empty class with no fields or methods.
 */
package xiang.ai.chen2.ww.entry;

public class OrderCancleD {
}
