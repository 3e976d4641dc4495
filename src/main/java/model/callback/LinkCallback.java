/*
 * Declares callbacks for loading salary months between two dates and for loading a salary slip.
 */
package model.callback;

public interface LinkCallback {
    void loadSalaryMonths(String academicStartDate, String academicEndDate);
    void loadSalarySlip(String subjectName, String subjectCode, String credits, String description);
}
