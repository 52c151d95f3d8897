package com.torrerio.supercluster.node;

public class MainCluster {
}
