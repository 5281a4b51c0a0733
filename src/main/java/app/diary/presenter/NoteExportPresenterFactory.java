/*
 * Dagger factory whose get() creates a new NoteExportPresenter on every call, constructing it with
 * the provider's ApiService and then handing it to the members injector.
 */
package app.diary.presenter;

import app.net.api.ApiService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NoteExportPresenterFactory implements Factory<NoteExportPresenter> {
    private final Provider<ApiService> apiProvider;

    private final MembersInjector<NoteExportPresenter> noteExportPresenterMembersInjector;

    public NoteExportPresenterFactory(MembersInjector<NoteExportPresenter> noteExportPresenterMembersInjector, Provider<ApiService> apiProvider) {
        this.noteExportPresenterMembersInjector = noteExportPresenterMembersInjector;
        this.apiProvider = apiProvider;
    }

    @Override
    public NoteExportPresenter get() {
        NoteExportPresenter instance = new NoteExportPresenter(apiProvider.get());
        // Injection must follow construction, because the injector works on an existing instance.
        noteExportPresenterMembersInjector.injectMembers(instance);
        return instance;
    }
}
