package presenter;

import model.value.SocietySchool;

/**
 * Callbacks for payments. Error codes are short, and showPaymentCode takes five positional
 * strings.
 */
public interface PaymentPresenter {
    void showPaymentCode(String array,String numberApproved,String e,String number,String classXTotal);

    void hideProgress();

    void showPaymentPlan(String data);

    void showPaymentMessage(String numberScrachCount);

    void showSocietySchool(SocietySchool school);

    void showPaymentStatus(String status);

    void showPaymentError(short code, String errorMessage);
}
