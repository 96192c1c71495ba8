package com.lantaria.taxi.ms.all.clientms.listeners;

/**
 * Callbacks for the login steps: wrong password, waiting for and entering the code, success and
 * city loading.
 */
public interface OnAuthentication extends BaseListener {
        //когда не правильный пароль.
        void OnWrongpassword();
        //регистрация на сервере и ожидание кода
        void OnWaitcode();
        //необходимо ввести код
        void OnSetCode(String error);
        //успешная проверка пароля
        void OnSuccsess();
        //запрос на загрузку данных о городах
        void OnCitysLoader();

}
