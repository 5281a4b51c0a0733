package app.inject.component;

/**
 * Type returned by FragmentComponentBuilder.build(). It declares no methods.
 */
public interface FragmentComponent {
}
