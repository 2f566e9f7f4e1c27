package com.mycompany.reddronesfree;

public class StringMethods
{
static int asciiForLowerA = 97;
static int asciiForLowerZ = 122;

protected static boolean NotInAlphabet( char C )
{
    // Lower case a-z is 97-122; subtracting 32 gives A-Z, 65-90. Characters outside these two
    // ranges, including accented letters, count as not in the alphabet.
    return ( ( C < asciiForLowerA || C > asciiForLowerZ ) &&
             ( C < ( asciiForLowerA - 32 ) || C > ( asciiForLowerZ - 32 ) ) );
/* NotInAlphabet will fail unless the following is true:
    asciiForLowerA = 97;
    asciiForLowerZ = 122;
*/
}

protected static boolean ContainsAlphabetChar( String str )
{
    boolean Found_Alphabet_Char = false;
    // An empty string returns false.
    for ( int i = 0; i < str.length(); i++ )
        if ( !NotInAlphabet( str.charAt( i ) ) )
            Found_Alphabet_Char = true;

    return Found_Alphabet_Char;
}

protected static boolean IsUpperCase( char C )
{
    return ( C >= ( asciiForLowerA - 32 ) && C <= ( asciiForLowerZ - 32 ) );
/* IsUpperCase will fail unless the following is true:
    asciiForLowerA = 97;
    asciiForLowerZ = 122;
*/
}

protected static int Number_Of_UpperCase_Characters_In_String( String str )
{
    int UpperCase_Counter = 0;

    // An empty string gives 0. Only the ASCII letters A-Z are counted.
    for ( int i = 0; i < str.length(); i++ )
        if ( IsUpperCase( str.charAt( i ) ) )
            UpperCase_Counter++;

    return UpperCase_Counter;
}

} // end of StringMethods class
