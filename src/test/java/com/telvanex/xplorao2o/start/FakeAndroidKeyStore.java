/*
 * Registers a JCA provider named "AndroidKeyStore" that offers a KeyStore and an AES KeyGenerator,
 * both backed by one static in-memory JCEKS store. AesGenerator must be given a
 * KeyGenParameterSpec, and each key it makes is stored under the spec's alias with an empty
 * password. Store reads entries back with that same empty password, whatever password the caller
 * passes. Keys live as long as the JVM, so a test sees the keys made by earlier tests, and install
 * must run before the app first asks for the keystore.
 */
package com.telvanex.xplorao2o.start;

import android.security.keystore.KeyGenParameterSpec;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;
import java.util.Enumeration;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The phone's "AndroidKeyStore" for the JVM under Robolectric, which has none: AES keys made by
 * KeyGenerator with a KeyGenParameterSpec are kept in memory under the spec's alias, so that
 * EncryptedSharedPreferences (CryptoPrefsManager) can make and use its master key.
 */
public final class FakeAndroidKeyStore extends Provider {
    /**
     * Static and shared because the JCA builds a new Store or AesGenerator instance on each
     * getInstance, so a key made by any generator is seen by every Store.
     */
    private static final KeyStore KEYS;

    static {
        try {
            // JCEKS can hold secret-key entries, and load(null, null) makes it empty and
            // memory-only.
            KEYS = KeyStore.getInstance("JCEKS");
            KEYS.load(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private FakeAndroidKeyStore() {
        super("AndroidKeyStore", 1.0, "in-memory AndroidKeyStore for tests");
        // The JCA creates these classes by name, so each must stay public with a public
        // no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static synchronized void install() {
        // The check goes by name, so every test can call install and the provider is still added
        // only once.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new FakeAndroidKeyStore());
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            try {
                // The caller's password is ignored because AesGenerator stores entries with an
                // empty password, and a missing alias gives null.
                return KEYS.getKey(alias, new char[0]);
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // No creation time is kept, so each call returns the current time.
            return new Date();
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Keys enter only through AesGenerator, so any direct set fails.
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) throws java.security.KeyStoreException {
            KEYS.deleteEntry(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            try {
                return KEYS.aliases();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            try {
                return KEYS.containsAlias(alias);
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        public int engineSize() {
            try {
                return KEYS.size();
            } catch (Exception e) {
                return 0;
            }
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Only secret-key entries exist, so any alias present is a key entry.
            return engineContainsAlias(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Nothing is saved, and the store lasts only as long as the JVM.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {
        private KeyGenParameterSpec spec;

        @Override
        protected void engineInit(SecureRandom random) {
            // Without a spec there is no alias to store the key under.
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Any spec of another type fails here with a ClassCastException.
            spec = (KeyGenParameterSpec) params;
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException("a KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Naming SunJCE keeps the lookup from resolving to this provider's own AES
                // generator.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                // A spec with no key size set (zero or less) gives a 256-bit key, while a spec
                // asking for 128 gives 128 bits.
                generator.init(spec.getKeySize() > 0 ? spec.getKeySize() : 256);
                SecretKey key = generator.generateKey();
                // The key is stored before it is returned, so a later lookup by the alias finds
                // it, and a second key under the same alias replaces the first.
                KEYS.setEntry(spec.getKeystoreAlias(), new KeyStore.SecretKeyEntry(key), new KeyStore.PasswordProtection(new char[0]));
                return key;
            } catch (Exception e) {
                // A generateKey call without an earlier init fails here too, because the null
                // spec's exception is wrapped.
                throw new IllegalStateException(e);
            }
        }
    }
}
