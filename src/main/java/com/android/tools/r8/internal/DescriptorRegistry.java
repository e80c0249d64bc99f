/*
 * Describes the 26 fields of OptionsMessage by builder field name, numbered 1 to 26 in the listed
 * order. Also holds one shared accessor table built from that list.
 */
package com.android.tools.r8.internal;

public final class DescriptorRegistry {
    public static final FileDescriptorRef optionsDescriptor = new FileDescriptorRef(
            "firstValue", "secondValue", "thirdText", "fourthValue", "fifthValue", "sixthValue",
            "seventhValue", "eighthValue", "ninthValue", "tenthValue", "eleventhValue", "twelfthValue",
            "thirteenthValue", "fourteenthValue", "fifteenthValue", "sixteenthValue", "seventeenthValue",
            "eighteenthValue", "nineteenthValue", "twentiethValue", "twentyFirstValue",
            "twentySecondValue", "twentyThirdValue", "twentyFourthValue", "twentyFifthValue",
            "twentySixthText");

    /**
     * Its accessors stay unset until ensureInitialized is called with the builder class.
     */
    public static final DescriptorInfo optionsAccessorTable = new DescriptorInfo(optionsDescriptor);
}
