/*
 * Registration code callbacks: one error/success pair for the plain code reply, and one for code
 * generation that also passes the UniqueCodeAction and takes a boxed Short status.
 */
package presenter.view;

import model.value.UniqueCodeAction;

/**
 * Receives registration code replies from RegistrationCodeRepository.
 */
public interface RegistrationCodePresenter {
    void showProgress();
    void onCodeError(short status, String error);
    void onCode(String result);
    void onGenerateCodeError(UniqueCodeAction action, Short status, String error);
    void onCodeGenerated(UniqueCodeAction action, String result);
}
