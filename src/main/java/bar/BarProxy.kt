package bar

/**
 * The status-bar manager that an ImmersionBarIPShanghaiBaseActivity subclass creates in
 * createBarProxy(), before its init() runs. Nothing in the app subclasses that activity yet.
 */
interface BarProxy
