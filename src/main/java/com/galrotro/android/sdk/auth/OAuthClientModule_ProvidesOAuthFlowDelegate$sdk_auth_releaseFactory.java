/*
 * Supplies the OAuthFlowDelegate binding straight from OAuthClientModule with no other
 * dependencies. Each get() calls the module method again and null-checks whatever it returns.
 */
package com.galrotro.android.sdk.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory implements Factory<OAuthFlowDelegate> {
  private final OAuthClientModule module;

  public OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory(OAuthClientModule module) {  
    this.module = module;
  }

  @Override
  public OAuthFlowDelegate get() {  
    return provideInstance(module);
  }

  public static OAuthFlowDelegate provideInstance(OAuthClientModule module) {  
    return proxyProvidesOAuthFlowDelegate$sdk_ui_component_release(module);
  }

  public static OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory create(OAuthClientModule module) {  
    return new OAuthClientModule_ProvidesOAuthFlowDelegate$sdk_auth_releaseFactory(module);
  }

  public static OAuthFlowDelegate proxyProvidesOAuthFlowDelegate$sdk_ui_component_release(OAuthClientModule instance) {  
    // Unlike the other module bindings, this returns the module method's own result, so a null
    // from that method throws with this message.
    return Preconditions.checkNotNull(instance.providesOAuthFlowDelegate$sdk_ui_component_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
