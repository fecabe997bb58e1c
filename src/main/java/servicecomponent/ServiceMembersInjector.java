package servicecomponent;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * What the service component is to Hilt's service component manager: the component its builder
 * builds.
 */
public interface ServiceMembersInjector extends ServiceComponent, GeneratedComponent {
}
