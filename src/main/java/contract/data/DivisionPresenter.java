/*
 * Display callbacks for divisions; several take runs of positional strings, so a swapped argument
 * compiles unnoticed.
 */
package contract.data;

public interface DivisionPresenter {


    void showDivisionName(int sid, int classCount, String sharedValues,String message,String recipients);

    void hideProgress();


    void showDivisionCount(int sid,int classCount, String first, String second);


    void showDivisionRow(String sharedobj, String sharedValues,String number,String number1);

    /**
     * Error codes here are short.
     */
    void showDivisionError(short code, String errorMessage);

    void showDivisionMessage(String recipients);

    void showDivisionTitle(String title);
}
