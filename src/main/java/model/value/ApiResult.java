package model.value;

/**
 * Named by a callback declaration only; no code reads or fills any of its members.
 */
public class ApiResult {
}
