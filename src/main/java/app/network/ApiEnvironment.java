/*
 * Fixes the environment to Production; interface fields are implicitly public, static and final,
 * so this is a build-wide constant.
 */
package app.network;

public interface ApiEnvironment {

    Environment environment = Environment.Production;
}
