/*
 * Dagger module that supplies the LoginContract.View handed to its constructor.
 */
package anda.travel.passenger.module.login;

import dagger.Module;
import dagger.Provides;

@Module
public class LoginModule {

    private final LoginContract.View view;

    public LoginModule(LoginContract.View view) {
        this.view = view;
    }

    @Provides
    LoginContract.View provideView() {
        return view;
    }
}
