/*
 * Five plain log level constants with no fields or methods; ordinal() follows declaration order.
 */
package model.value;

public enum LogLevel {
    LOG_E,
    LOG_D,
    LOG_V,
    LOG_W,
    LOG_I
}
