package anda.travel.passenger.module.person;

import anda.travel.passenger.common.BasePresenter;

/**
 * Presenter of the person screens. It has no work of its own: it only carries what
 * BasePresenter gives (the PreferenceHelper PersonPresenterMembersInjector sets, and the
 * subscribe/unsubscribe lifecycle).
 */
public class PersonPresenter extends BasePresenter {
}
