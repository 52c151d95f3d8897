package com.torrerio.supercluster;

public class SuperCluster {
}
