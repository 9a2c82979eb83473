/*
 * Single method creating an algorithm object by name, throwing GeneralSecurityException on
 * failure.
 */
package app.security;

import java.security.GeneralSecurityException;

/**
 * 按偏好顺序选择 Provider。
 */
public interface ProviderPolicy {
    Object createWithProvider(String algorithm) throws GeneralSecurityException;
}
