package com.reactlibrary.example;

import org.junit.Test;

/** Runs the example (README: mvn -B -q test -Dtest=ExampleRun); it prints what the library answers. */
public class ExampleRun extends RnHostTest {
    @Test
    public void run() throws Exception {
        Example.main(System.out);
    }
}
