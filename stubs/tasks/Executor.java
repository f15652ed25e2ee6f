package tasks;

/** Stand-in for the Play app-update library's task executor. */
public interface Executor extends java.util.concurrent.Executor {}
