package com._1c.dmf.sql;

/**
 * An expression in an operator tree. Callers hand in their own; the library's own is the
 * constant made by SqlExpressions.constant.
 */
public interface SqlExpression {
}
