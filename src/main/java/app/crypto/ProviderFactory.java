/*
 * A single-method interface, so a method reference such as MessageDigest::getInstance implements
 * it.
 */
package app.crypto;

import java.security.GeneralSecurityException;
import java.security.Provider;

/**
 * 用指定的 Provider 创建算法对象。
 */
public interface ProviderFactory {
    Object create(String algorithm, Provider provider) throws GeneralSecurityException;
}
